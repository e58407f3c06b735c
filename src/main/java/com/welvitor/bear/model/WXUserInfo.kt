package com.welvitor.bear.model

class WXUserInfo {
  //"wechatCity": 所在城市
  //"wechatCountry": 所在国家
  //"wechatHeadimgurl": 微信返回头像
  //"wechatNickName": 微信返回昵称
  //"wechatOpenId": 微信的openid
  //"wechatSex": 微信返回性别
  //"wechatUnionid": 微信的unionid
  var wechatCity: String? = null
  var wechatCountry: String? = null
  var wechatHeadimgurl: String? = null
  var wechatNickName: String? = null
  var wechatOpenId: String? = null
  /**
   * wechatProvince is still mapped, though it is missing from the field notes above.
   */
  var wechatProvince: String? = null
  var wechatSex: String? = null
  var wechatUnionid: String? = null
}
