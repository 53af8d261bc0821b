/*
 * Drives the model's controls as a user would: button clicks, slider settings and text are run on
 * the event thread through onEdt, and synthetic mouse events are sent to the drawing panel. The
 * model's public fields and the view's components are then read directly. Each test starts from
 * the fresh model that ModelTest builds, so at the start x is -20 and v is 0.
 */
package users.ntnu.fkh.dragx2vtat_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;

/**
 * The sliders, dragging the tiger, the filter and the nf field.
 */
class ControlsTest extends ModelTest {

  /**
   * Sends a mouse event at a world x on the image's line to the drawing panel.
   */
  void mouse(int id, double x) throws Exception {
    view.drawingPanel.toWorldX(0); // brings the panel's scale up to date before the first paint
    // The pixel x is rounded, so the world x the panel receives can be off by up to half a pixel
    // in world units; the drag assertions allow for this. Pixel y is world y 0, the line the image
    // lies on.
    int pixelX = (int) Math.round(view.drawingPanel.toPixelX(x)), pixelY = (int) view.drawingPanel.toPixelY(0);
    // Every event carries BUTTON1 as down, so press, drag and release all read as a left-button
    // drag. dispatchEvent is synchronous, so the listeners have run before onEdt returns and the
    // model can be read at once.
    onEdt(() -> view.drawingPanel.dispatchEvent(new MouseEvent(view.drawingPanel, id, 0,
        MouseEvent.BUTTON1_DOWN_MASK, pixelX, pixelY, 1, false, MouseEvent.BUTTON1)));
  }

  void typeInField(String text) throws Exception {
    onEdt(() -> {
      view.field.setText(text);
      // postActionEvent fires the field's action listeners as Enter would, so the typed text
      // reaches the model without a focus change.
      view.field.postActionEvent();
    });
  }

  @Test
  void sliderASnapsSetsTheModelAndIsDisabledWhilePlayingOrDragging() throws Exception {
    // 760 is expected to snap to 750, the tick for a = 1 m/s^2, and the border title shows the
    // model's new value.
    onEdt(() -> view.slidera.setValue(760));
    assertEquals(1, model.a, 1e-12);
    assertEquals(750, view.slidera.getValue());
    assertEquals("a=1.0 m/s^2", ((TitledBorder) view.slidera.getBorder()).getTitle());
    // The first click starts playing and the second pauses; the slider is disabled only while the
    // model plays.
    onEdt(view.twoStateButton::doClick);
    assertFalse(view.slidera.isEnabled());
    onEdt(view.twoStateButton::doClick);
    assertTrue(view.slidera.isEnabled());
    // Pressing at -20, the image's initial place, starts a drag, which disables the slider as
    // well.
    mouse(MouseEvent.MOUSE_PRESSED, -20);
    assertTrue(model.drag);
    assertFalse(view.slidera.isEnabled());
  }

  @Test
  void sliderVTakesItsRangeFromTheModel() throws Exception {
    // The slider's ends, 1000 and 0, give +20 and -20 m/s. For a negative v the title puts the
    // sign before the name and shows the magnitude.
    onEdt(() -> view.sliderv.setValue(1000));
    assertEquals(20, model.v, 1e-12);
    onEdt(() -> view.sliderv.setValue(0));
    assertEquals(-20, model.v, 1e-12);
    assertEquals("-v=20.0 m/s", ((TitledBorder) view.sliderv.getBorder()).getTitle());
  }

  @Test
  void draggingMovesTheTigerAndGivesVelocityAndAcceleration() throws Exception {
    mouse(MouseEvent.MOUSE_PRESSED, -20);
    mouse(MouseEvent.MOUSE_DRAGGED, -18);
    // Each drag event is one sample of 0.1 s. From -20 to about -18, v1 = (x1 + 20) / 0.1, about
    // 20 m/s, and a = (v1 - 0) / 0.1, because v was 0 before the drag.
    double x1 = model.x, v1 = (x1 + 20) / 0.1;
    assertEquals(-18, x1, 0.2);
    // x equals the mouse's world x exactly, so the tiger is put where the pointer is.
    assertEquals(x1, model.mx);
    assertEquals(0.1, model.t, 1e-12);
    assertEquals(v1, model.v, 1e-9);
    assertEquals(v1 / 0.1, model.a, 1e-9);
    mouse(MouseEvent.MOUSE_DRAGGED, -19);
    // Going back toward -19 gives a negative v2 and a = (v2 - v1) / 0.1; both are read from the
    // history arrays at slot id.
    double v2 = (model.x - x1) / 0.1;
    assertEquals(0.2, model.t, 1e-12);
    assertArrayEquals(new double[] {v2, (v2 - v1) / 0.1}, new double[] {model.vt[model.id], model.at[model.id]}, 1e-9);
    assertEquals(0, model.y);
    // After this leftward move, the test expects sign -1 and an image size of -4.
    assertEquals(-1, model.sign);
    assertEquals(-4, model._method_for_image_sizeX());
    assertEquals(model.x, paintedImageX(), 0.3);
    mouse(MouseEvent.MOUSE_RELEASED, -19);
    assertFalse(model.drag);
  }

  @Test
  void theFilterAveragesTheLastNfSamples() throws Exception {
    // The filter is switched on and nf is set to 3, so v and a are expected to become means of the
    // last three samples.
    onEdt(view.checkBox::doClick);
    typeInField("3");
    assertTrue(model.filter);
    mouse(MouseEvent.MOUSE_PRESSED, -20);
    for (double x : new double[] {-19, -17, -16.5, -13, -12}) mouse(MouseEvent.MOUSE_DRAGGED, x);
    int id = model.id;
    // The averaged range is id - 3 to id - 1, so id points one past the newest sample.
    assertEquals(Arrays.stream(model.vt, id - 3, id).average().getAsDouble(), model.v, 1e-9);
    assertEquals(Arrays.stream(model.at, id - 3, id).average().getAsDouble(), model.a, 1e-9);
  }

  @Test
  void afterAFullHistoryTheFirstSlotsHoldTheLastSamples() throws Exception {
    mouse(MouseEvent.MOUSE_PRESSED, -20);
    // The loop stops when id reaches n - 1, the last slot. The moves of 0 to 0.06 make the samples
    // differ. The bound i < n only keeps the loop finite.
    for (int i = 0; i < model.n && model.id < model.n - 1; i++) {
      model.x += (i % 7) * 0.01;
      model.update();
    }
    // This copies the nf newest samples from the end of the arrays, taken before the history
    // wraps.
    double[] last = Arrays.copyOfRange(model.vt, model.n - model.nf, model.n);
    // One more update wraps the history: the last nf samples move to slots 0 to nf-1, and id goes
    // on from nf. With the initial nf of 5, id becomes 5.
    model.update();
    assertEquals(model.nf, model.id);
    assertArrayEquals(last, Arrays.copyOf(model.vt, model.nf));
  }

  @Test
  void theNfFieldIsClampedAndIgnoresWhatIsNotANumber() throws Exception {
    // A value above the range is clamped to 200 and written back to the field, and -3 is clamped
    // to 0. Text that is not a number leaves nf unchanged and makes the field show the model's
    // value again.
    typeInField("500");
    assertEquals(200, model.nf);
    assertEquals("200", view.field.getText());
    typeInField("-3");
    assertEquals(0, model.nf);
    typeInField("abc");
    assertEquals(0, model.nf);
    assertEquals("0", view.field.getText());
  }
}
