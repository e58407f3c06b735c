/*
 * Checks the generated data-binding mapper. Each lookup key whose tag matches its layout's entry
 * name is inflated, and every public View field of the binding must be non-null. A view tagged for
 * one layout but requested under another layout id must be rejected.
 */
package com.welvitor.bear

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class DataBinderMapperTest : AppTest() {
    @Test
    fun everyLayoutBindsItsViewsAndWrongTagThrows() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.Theme_Timely))
        var bound = 0
        for ((tag, id) in DataBinderMapperImpl.InnerLayoutIdLookup.sKeys) {
            // Keys whose tag is not exactly layout/<entry name>_0, or whose id has no entry name,
            // are skipped and not counted.
            if (runCatching { "layout/${app.resources.getResourceEntryName(id)}_0" }.getOrNull() != tag) continue
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, null, false)
            val views = binding.javaClass.fields.filter { View::class.java.isAssignableFrom(it.type) }
            assertTrue(tag, views.isNotEmpty())
            views.forEach { assertNotNull("$tag ${it.name}", it.get(binding)) }
            bound++
        }
        assertEquals(35, bound)
        val view = View(app).apply { tag = "layout/activity_main_0" }
        assertThrows(IllegalArgumentException::class.java) {
            DataBinderMapperImpl().getDataBinder(null, view, R.layout.activity_about)
        }
    }
}
