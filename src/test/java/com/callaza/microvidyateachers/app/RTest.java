/*
 * Robolectric tests that check the app's resources: one matches the application info's label,
 * icons and theme to generated ids, the other walks each nested class of R by reflection and loads
 * every id according to its type.
 */
package com.callaza.microvidyateachers.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

  private final Context app = RuntimeEnvironment.getApplication();

  @Test
  public void startsFromManifest() {
    var info = app.getApplicationInfo();
    assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()));
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.mipmap.ic_launcher_round, info.roundIconRes);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void everyIdResolvesToItsResource() throws Exception {
    var res = app.getResources();
    for (var type : R.class.getDeclaredClasses()) {
      var kind = type.getSimpleName();
      for (var field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        // Names arrive as "package:type/entry" with dots where field names have underscores, so
        // "...:style/AppTheme.Dark" becomes "style/AppTheme_Dark".
        assertEquals(kind + "/" + field.getName(), res.getResourceName(id).replace('.', '_').split(":")[1]);
        switch (kind) {
          case "string" -> res.getString(id);
          case "color" -> res.getColor(id, null);
          // Every integer resource must equal 8081.
          case "integer" -> assertEquals(8081, res.getInteger(id));
          case "raw" -> res.openRawResource(id).close();
          case "style" -> {
            var theme = res.newTheme();
            theme.applyStyle(id, true);
            // Each style must resolve colorPrimary to the colorPrimary color resource.
            assertEquals(res.getColor(R.color.colorPrimary, null), theme.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary}).getColor(0, 0));
          }
          // Any other type, such as mipmap or drawable, must load as a drawable.
          default -> res.getDrawable(id, null).getIntrinsicWidth();
        }
      }
    }
  }
}
