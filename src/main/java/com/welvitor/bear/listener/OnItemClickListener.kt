/*
 * Callback that receives one integer position when an item is clicked.
 */
package com.welvitor.bear.listener

interface OnItemClickListener {
  fun onItemClick(position: Int)
}
