/*
 * Robolectric tests of view-level pieces: the data-binding mapper and the landscape compliance
 * layout, the corner and gradient rules that ShapeTextView applies to its GradientDrawable
 * background, the ReleaseTree log filter, and the ANR watchdog. The shape test builds its
 * attribute sets through a helper that looks attribute names up in the app's resources.
 */
package com.evlaza.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.core.support.logging.ReleaseTree;
import app.core.support.watchdog.AnrWatchdog;

import com.evlaza.sdk.common.widget.customview.ShapeTextView;
import com.evlaza.sdk.databinding.DialogComplianceBinding;
import com.evlaza.sdk.databinding.DialogComplianceBindingLandImpl;

import debug.log.DebugLogger;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Binding lookup, shape backgrounds, logging and the ANR watchdog. */
public class ViewsTest extends AppTestBase {

  /**
   * Plain Context is enough here, since no test reads App fields.
   */
  private final Context app = RuntimeEnvironment.getApplication();

  /**
   * An untagged root is refused with a RuntimeException, a tag naming another layout with
   * IllegalArgumentException, and a layout the mapper does not know gives null rather than an
   * exception.
   */
  @Test public void mapperRefusesAViewWithoutATagOrWithAWrongOne() {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    View view = new FrameLayout(app);
    assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.game_window));
    view.setTag("layout/dialog_compliance_0");
    assertThrows(IllegalArgumentException.class,
        () -> mapper.getDataBinder(null, view, R.layout.game_window));
    assertNull(mapper.getDataBinder(null, view, R.layout.ad_native_layout));
  }

  @Test @Config(qualifiers = "land")
  public void landscapeDialogBindsTheLandLayoutAndItsText() {
    DialogComplianceBinding binding = DialogComplianceBinding.inflate(LayoutInflater.from(app));
    // The land qualifier makes inflate pick the Land implementation of the binding.
    assertTrue(binding instanceof DialogComplianceBindingLandImpl);
    assertTrue(binding.content.getText().toString().startsWith("Welcome to Evlaza Game."));
  }

  /**
   * Takes attribute name and value pairs, so an odd count fails at attributes[i + 1]; each name is
   * resolved to an attr id in the app's own package.
   */
  private GradientDrawable shape(String... attributes) {
    Robolectric.AttributeSetBuilder builder = Robolectric.buildAttributeSet();
    for (int i = 0; i < attributes.length; i += 2) {
      builder.addAttribute(app.getResources().getIdentifier(attributes[i], "attr", app.getPackageName()),
          attributes[i + 1]);
    }
    AttributeSet set = builder.build();
    return (GradientDrawable) new ShapeTextView(app, set).getBackground();
  }

  @Test public void shapeCornersAndGradientFollowTheirRules() {
    GradientDrawable shared = shape("corner_radius", "8px", "corner_top_start", "2px",
        "gradient_start_color", "#ffff0000", "gradient_end_color", "#ff0000ff");
    // A shared corner_radius wins over a single corner: with 8px and a 2px top start, the radius
    // is 8 and no per-corner array is set.
    assertEquals(8f, shared.getCornerRadius(), 0f);
    assertNull(shared.getCornerRadii());
    assertArrayEquals(new int[] {0xffff0000, 0xff0000ff}, shared.getColors());

    GradientDrawable corners = shape("corner_top_start", "2px", "corner_bottom_end", "4px",
        "solid_color", "#ff00ff00", "gradient_start_color", "#ffff0000",
        "gradient_center_color", "#ff00ff00");
    // Without corner_radius, corners map into GradientDrawable's x,y pairs in the order top-left,
    // top-right, bottom-right, bottom-left, so 2px top start and 4px bottom end give
    // {2,2,0,0,4,4,0,0} in a left-to-right layout.
    assertArrayEquals(new float[] {2, 2, 0, 0, 4, 4, 0, 0}, corners.getCornerRadii(), 0f);
    // With a solid colour and only start and centre gradient colours, no gradient is set and the
    // solid green is used.
    assertNull(corners.getColors());
    assertEquals(0xff00ff00, corners.getColor().getDefaultColor());

    GradientDrawable threeColors = shape("gradient_start_color", "#ffff0000",
        "gradient_center_color", "#ff00ff00", "gradient_end_color", "#ff0000ff");
    assertEquals(3, threeColors.getColors().length);

    ShapeTextView view = new ShapeTextView(app, Robolectric.buildAttributeSet().build());
    // A later setGradientColors replaces the earlier one, so the three colours shrink to two, and
    // they only reach the background once buildDrawable runs.
    view.shapeBuilder.setGradientColors(new int[] {0xffff0000, 0xff00ff00, 0xff0000ff});
    view.shapeBuilder.setGradientColors(new int[] {0xffff0000, 0xff0000ff});
    view.shapeBuilder.buildDrawable();
    assertArrayEquals(new int[] {0xffff0000, 0xff0000ff}, ((GradientDrawable) view.getBackground()).getColors());
  }

  @Test public void releaseTreeKeepsWarningsAndErrorsOnly() {
    ((List<?>) ReflectionHelpers.getStaticField(DebugLogger.class, "trees")).clear();
    DebugLogger.plant(new ReleaseTree());
    DebugLogger.log("debug 100%");
    // The warning is formatted, so "warn %s" with 1 is logged as "warn 1".
    DebugLogger.logWarning("warn %s", 1);
    assertTrue(logs("DebugLogger").contains("warn 1"));
    assertFalse(logs("DebugLogger").contains("debug 100%"));
  }

  @Test public void watchdogReportsABlockedMainThreadOnly() throws Exception {
    AtomicReference<Error> error = new AtomicReference<>();
    // Reports once the main thread has not answered for 100 ms.
    AnrWatchdog watchdog = new AnrWatchdog(100);
    watchdog.anrListener = error::set;
    watchdog.start();
    // About 400 ms of 20 ms sleeps with the main looper idled each time must not trigger a report.
    for (int i = 0; i < 20; i++) {
      Thread.sleep(20);
      idle();
    }
    assertNull(error.get());
    // Sleeping on the test thread, which is also Robolectric's main thread, blocks it for 300 ms;
    // the report's stack trace then shows this test method, so the watchdog captured the main
    // thread's stack.
    Thread.sleep(300);
    watchdog.interrupt();
    assertNotNull(error.get());
    assertTrue(Arrays.stream(error.get().getStackTrace()).anyMatch(
        frame -> frame.getMethodName().equals("watchdogReportsABlockedMainThreadOnly")));
  }
}
