/*
 * Generic response wrapper with a nullable code, message and typed data payload.
 */
package com.welvitor.bear.model

class BaseRep<T> {
  var code: Int?=null
  var message: String?=null
  var data: T? = null
}
