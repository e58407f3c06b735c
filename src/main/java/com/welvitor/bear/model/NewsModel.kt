/*
 * Plain holder of four nullable strings supplied through the constructor.
 */
package com.welvitor.bear.model

class NewsModel(var title:String?,var desc:String?,var time:String?,var url:String?){

}
