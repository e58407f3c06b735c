/*
 * Click callback variant that passes two integers instead of a single position.
 */
package com.welvitor.bear.listener

interface OnItemClickListener2 {
  fun onItemClick(one: Int, two: Int)
}
