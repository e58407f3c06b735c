/*
 * Paged result with page counts, a next-page flag and a list of DramaModel items.
 */
package com.welvitor.bear.model

class DramaListData {
  var pageTotal: Int? = null
  var showCount: Int? = null
  var currentPage: Int? = null
  var hasNextPage: Boolean? = null
  var list: List<DramaModel>? = null
}
