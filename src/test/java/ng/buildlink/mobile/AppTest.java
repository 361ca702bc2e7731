/*
 * Checks under Robolectric that the app's packaged resources are set up as expected: manifest
 * label, icon and theme, splash theme attributes, dev server settings, loadable bundled files, and
 * that each generated id resolves back to its own name. Every test reads from the one Application
 * held in the field.
 */
package ng.buildlink.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void manifestGivesAppItsNameIconAndTheme() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
    assertEquals("BuildLink", info.loadLabel(app.getPackageManager()).toString());
  }

  @Test
  public void splashThemeResolvesToRColoursAndDrawables() {
    // The order of this attribute array fixes the indexes 0 to 3 read below; getResourceId gives
    // the 0 default for an unset attribute, failing the match.
    TypedArray a = app.getResources().newTheme().obtainStyledAttributes(R.style.Theme_App_SplashScreen, new int[] {
        android.R.attr.editTextBackground, android.R.attr.colorPrimary,
        android.R.attr.windowSplashScreenBackground, android.R.attr.windowSplashScreenAnimatedIcon});
    assertEquals(R.drawable.rn_edit_text_material, a.getResourceId(0, 0));
    assertEquals(R.color.colorPrimary, a.getResourceId(1, 0));
    assertEquals(R.color.splashscreen_background, a.getResourceId(2, 0));
    assertEquals(R.drawable.splashscreen_logo, a.getResourceId(3, 0));
    assertEquals("contain", app.getString(R.string.expo_splash_screen_resize_mode));
  }

  @Test
  public void devServerIsThisMachine() {
    assertEquals(8081, app.getResources().getInteger(R.integer.react_native_dev_server_port));
    assertEquals("localhost", app.getString(R.string.react_native_dev_server_ip));
  }

  @Test
  public void bundledFilesOpen() throws Exception {
    assertNotNull(app.getDrawable(R.drawable.assets_mark));
    assertNotNull(app.getDrawable(R.mipmap.ic_launcher_round));
    // Opening and closing the stream throws if the raw file can't be read, which fails the test
    // without an assertion.
    app.getResources().openRawResource(R.raw.keep).close();
  }

  @Test
  public void everyIdNamesItsOwnResource() throws Exception {
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        // Style names use dots where the field names have underscores, so field
        // Theme_App_SplashScreen must resolve to "Theme.App.SplashScreen".
        String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
        // getInt(null) reads the static id field.
        assertEquals("ng.buildlink.mobile:" + type.getSimpleName() + "/" + name,
            app.getResources().getResourceName(field.getInt(null)));
      }
    }
  }
}
