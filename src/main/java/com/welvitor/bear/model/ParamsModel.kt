/*
 * Holds one nullable flag, youngSwitch, which is null until it is set.
 */
package com.welvitor.bear.model

class ParamsModel {
  var youngSwitch: Boolean? = null
}
