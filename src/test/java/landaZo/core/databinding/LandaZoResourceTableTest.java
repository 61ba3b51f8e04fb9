/*
 * Checks that the hand-kept resource classes agree with the resource table Robolectric builds for
 * the app. The first test walks every static field of every nested type class by reflection. It
 * compares each plain id with the number the table gives for the same name and type, and checks
 * that styleable arrays hold only attribute ids. It then requires over 500 matches, so a table
 * that lacks most resources cannot pass. The second test inflates a binding through those numbers
 * and reads back ids and a string.
 */
package landaZo.core.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import androidx.appcompat.view.ContextThemeWrapper;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import landaZo.core.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The landaZo resource table against the hand-kept landaZo.core.R / landaZo.common.R. */
@RunWith(RobolectricTestRunner.class)
public class LandaZoResourceTableTest {
  private static final Class<?>[] HAND_KEPT = {landaZo.core.R.class, landaZo.common.R.class};

  /** Each R field whose resource the table holds names that resource at that number. */
  @Test
  public void handKeptNumbersMatchTheTable() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    String pkg = RuntimeEnvironment.getApplication().getPackageName();
    List<String> bad = new ArrayList<>();
    int checked = 0;
    for (Class<?> r : HAND_KEPT) {
      for (Class<?> type : r.getDeclaredClasses()) {
        String t = type.getSimpleName();
        for (Field f : type.getDeclaredFields()) {
          if (!Modifier.isStatic(f.getModifiers())) continue;
          String where = r.getName() + "." + t + "." + f.getName();
          if (f.getType() == int[].class) {
            // styleable: an own attribute a view reads is the table's attr at that number (or not in the table)
            for (int attr : (int[]) f.get(null)) {
              // Only ids whose top byte is 0x7f, the app's own package, are checked; framework
              // attributes have package byte 0x01 and are skipped.
              if ((attr >>> 24) != 0x7f) continue;
              try {
                if (!"attr".equals(res.getResourceTypeName(attr))) {
                  bad.add(where + " holds 0x" + Integer.toHexString(attr) + ", not an attr");
                }
              } catch (Resources.NotFoundException notInTable) {
                // an attribute no job declares
              }
            }
            continue;
          }
          // The non-array fields of styleable are indexes into those arrays, not resource ids, so
          // they are not compared.
          if (t.equals("styleable")) continue;
          int id = f.getInt(null);
          int inTable = res.getIdentifier(f.getName(), t, pkg);
          // getIdentifier returns 0 for a name the table lacks, so such fields are neither
          // compared nor counted.
          if (inTable == 0) continue;
          checked++;
          if (inTable != id) {
            bad.add(where + "=0x" + Integer.toHexString(id) + " but the table has it at 0x" + Integer.toHexString(inTable));
          }
        }
      }
    }
    assertTrue(String.join("\n", bad), bad.isEmpty());
    assertTrue("only " + checked + " checked", checked > 500);
  }

  /** A layout inflated by its hand-kept number through its binding, with its included layouts. */
  @Test
  public void bindingInflatesItsLayoutByHandKeptNumber() {
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.LandaZo_Theme_Light_Language);
    LandazoCoreFragmentReportReasonsSubmitBinding binding =
        LandazoCoreFragmentReportReasonsSubmitBinding.inflate(LayoutInflater.from(context));

    Resources res = context.getResources();
    // The root is checked by resource name rather than by number, so it passes with whatever
    // number the table assigns.
    assertEquals("landaZo.core:id/reportReasonsSubmitContainer", res.getResourceName(binding.getRoot().getId()));
    assertEquals(R.id.landazo_toolbar, binding.landazoToolbar.getRoot().getId());
    assertEquals(R.id.landazo_core_submit_button_submit, binding.landazoCoreReportReasonsButtons.landazoCoreSubmitButtonSubmit.getId());
    assertEquals("Submit", res.getString(R.string.landazo_core_report_reasons_button_submit));
  }
}
