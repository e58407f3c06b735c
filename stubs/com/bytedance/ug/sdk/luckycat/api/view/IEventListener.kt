// Stands in for the LuckyCat SDK's com.bytedance.ug.sdk.luckycat.api.view.IEventListener (not served here), type only.
package com.bytedance.ug.sdk.luckycat.api.view

interface IEventListener
