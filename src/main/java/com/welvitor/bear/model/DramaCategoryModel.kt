/*
 * Holds one nullable label string, which stays null until it is set.
 */
package com.welvitor.bear.model

class DramaCategoryModel {
  var oneLabel: String? = null
}
