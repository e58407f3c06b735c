/*
 * Groups a name, description and permission string, all nullable, set at construction.
 */
package com.welvitor.bear.model

class PermissionModel(var name:String?,var desc:String?,var permission:String?)
