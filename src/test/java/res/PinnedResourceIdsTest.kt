/*
 * Guards resource ids that code holds as plain numbers. Each listed table class is loaded by
 * reflection, and every static int field of its nested classes is read. The app's Resources must
 * resolve each id in the app package other than attrs. Enough ids must have been checked, and a
 * few ids must also have the expected type.
 */
package res

import android.content.res.Resources
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/** The resource ids that the code writes as numbers name resources of the app at those numbers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // until PDBApplication is in the build
class PinnedResourceIdsTest {

    private val tables = listOf(
        "res.ids.ResourceIds", "res.resources.AppResources", "app.config.ResourceIds", "app.firebase.installations.R",
        "app.res.R2", "app.res2.AppResources", "app.res3.ResourceIds", "app.res4.AppResources", "app.resource.Resources2",
        "app.resources.AppResources", "app.resources2.ResourceIds", "app.resources3.AppResources"
    )

    @Test
    fun numbersInTheCodeResolveToTheirResources() {
        val resources = ApplicationProvider.getApplicationContext<android.app.Application>().resources
        val missing = mutableListOf<String>()
        var checked = 0
        // The copies of a table that stand twice are left out of the build: check the ones built.
        for (table in tables.mapNotNull { runCatching { Class.forName(it) }.getOrNull() }) {
            for (nested in table.declaredClasses) {
                for (field in nested.declaredFields) {
                    // getInt(null) below works only on static fields, and only int fields can hold
                    // a resource id.
                    if (!Modifier.isStatic(field.modifiers) || field.type != Int::class.javaPrimitiveType) continue
                    // Table fields may be private; without this, getInt throws
                    // IllegalAccessException.
                    field.isAccessible = true
                    val id = field.getInt(null)
                    // attrs are left to aapt, which makes attr the first type; the rest are pinned.
                    if (id ushr 24 != 0x7f || (id ushr 16) and 0xff == 0x04) continue
                    // Only ids whose top byte is 0x7f and whose next byte is not 0x04 get here.
                    // For example, 0x7f080197 (2131231127) is checked, while 0x7f040012 and
                    // 0x01000000 are skipped.
                    checked++
                    try {
                        // Throws NotFoundException when no resource sits at this id; the field's
                        // qualified name is then collected for the failure message.
                        resources.getResourceTypeName(id)
                    } catch (e: Resources.NotFoundException) {
                        missing += "${nested.name}.${field.name}"
                    }
                }
            }
        }
        // Tables that fail to load are dropped without notice, so this floor keeps the test from
        // passing with nothing checked.
        assertTrue("checked $checked", checked > 100)
        assertTrue(missing.joinToString(), missing.isEmpty())
        // The drawables that the store, cart and product screens pass as numbers.
        for (id in listOf(2131231127, 2131231131, 2131231273, 2131231274, 2131231282, 2131231283, 2131231284)) {
            // The loop above only required some resource at each id; these ids must also be
            // drawables.
            assertEquals("drawable", resources.getResourceTypeName(id))
        }
        assertEquals("id", resources.getResourceTypeName(res.ids.ResourceIds.ViewIds.VIEW_ID))
    }
}
