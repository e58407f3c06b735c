/*
 * Mutable holder for one drama's fields; every property is nullable and starts as null, so readers
 * must handle absent values.
 */
package com.welvitor.bear.model

class DramaModel {
  var id: String? = null
  var playId: String? = null
  var oneLabel: String? = null
  var twoLabel: String? = null
  /**
   * As an Array, this compares by reference, so two models with equal tags are not equal by
   * contents.
   */
  var tag: Array<String>? = null
  var isFollow: Boolean? = null
  var type: String? = null
  var desc: String? = null
  var status: Int? = null
  var title: String? = null
  var scriptname: String? = null
  var actiontime: Int? = null
  var scriptauthor: String? = null
  var total: Int? = null
  var followNum: Int? = null
  var unlockNum: Int? = null
  var coverimage: String? = null
  var current: Int? = null
  var watchIndex: Int? = null
  var dramaScore: String? = null
}
