/*
 * Mutable holder of nullable fields, including like, follow and unlock flags and a current value.
 */
package com.welvitor.bear.model

class SingleModel {
  var id: Int? = null
  var source: String? = null
  var isLike: Boolean? = null

  //收藏数
  var likeNum: Int? = null
  var isFollow: Boolean? = null
  var isUnlock: Boolean? = null
  var current: Int? = null
}
