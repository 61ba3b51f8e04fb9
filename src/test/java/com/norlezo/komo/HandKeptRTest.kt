/*
 * Checks under Robolectric that the integer constants kept in R agree with the ids the compiled
 * resource table assigns, and that a layout inflates through them. The first test walks the nested
 * R classes by reflection and looks each int field up by name in the table. It collects every
 * mismatch as a readable line. The second test inflates a list-item layout and reads a view, a
 * string and a content description through the same constants.
 */
package com.norlezo.komo

import android.view.LayoutInflater
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** komo's hand-kept R numbers name the resources the compiled app table holds at those ids. */
@RunWith(RobolectricTestRunner::class)
class HandKeptRTest {
  companion object {
    @get:ClassRule @JvmStatic
    val adServer = AdServerRule()
  }

  @Test
  fun handKeptIdsMatchTheTableForTheResourcesThatExist() {
    val res = RuntimeEnvironment.getApplication().resources
    val bad = mutableListOf<String>()
    var checked = 0
    // The styleable class holds attribute arrays and index values, not resource ids, so it is left
    // out of the lookup.
    for (type in R::class.java.declaredClasses.filter { it.simpleName != "styleable" }) {
      for (f in type.declaredFields.filter { it.type == Int::class.javaPrimitiveType }) {
        // the resource of that name in the table, if it exists (style names have dots for underscores)
        val inTable = listOf(f.name, f.name.replace('_', '.'))
          .map { res.getIdentifier(it, type.simpleName, "com.norlezo.komo") }.firstOrNull { it != 0 } ?: continue
        // Only names the table knows are counted; a name missing under both spellings is skipped
        // by the continue above and never reported.
        checked++
        if (inTable != f.getInt(null)) bad += "${type.simpleName}.${f.name}=0x${Integer.toHexString(f.getInt(null))} is at 0x${Integer.toHexString(inTable)}"
      }
    }
    assertTrue(bad.joinToString("\n"), bad.isEmpty())
    // The 30-hit floor stops the test passing when nothing was checked: if lookups stopped
    // matching, bad would stay empty. The message shows the count.
    assertTrue("$checked", checked >= 30)
  }

  @Test
  fun aLayoutInflatesByItsHandKeptNumber() {
    val app = RuntimeEnvironment.getApplication()
    val row = LayoutInflater.from(app).inflate(R.layout.top_stories_list_item, null)
    assertNotNull(row.findViewById<TextView>(R.id.item_title))
    assertEquals(app.getString(R.string.story_image), row.findViewById<android.view.View>(R.id.item_image)!!.contentDescription)
  }
}
