/*
 * Pairs nullable start and end values; nothing here checks that start comes before end.
 */
package com.welvitor.bear.model

class EpisodeRangeModel(var start: Int?, var end: Int?)
