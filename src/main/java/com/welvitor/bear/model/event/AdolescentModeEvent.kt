/*
 * Carries the new adolescent-mode state, and AdolescentModeActivity reads a null isOpen as closed.
 */
package com.welvitor.bear.model.event

class AdolescentModeEvent(var isOpen:Boolean?)
