/*
 * Exercises the run buttons by clicking them on the event thread, then reads the model's t, v and
 * x and the traces' bounds. The bounds are {tmin, tmax, ymin, ymax}. The quit test starts main in
 * a second JVM, because closing the window ends that process.
 */
package users.ntnu.fkh.dragx2vtat_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Play and pause, step, initialize, reset and quit.
 */
class RunTest extends ModelTest {

  @Test
  void playStepsTenTimesASecondUntilPaused() throws Exception {
    onEdt(view.twoStateButton::doClick);
    assertTrue(model._simulation.isPlaying());
    assertEquals("Pause", view.twoStateButton.getText());
    assertFalse(view.buttonstep.isEnabled());
    assertFalse(view.slidera.isEnabled());
    // 550 ms at ten frames a second leaves time for about five steps. The accepted range of 0.1 to
    // 0.7 allows for timer start-up and jitter.
    Thread.sleep(550);
    onEdt(view.twoStateButton::doClick);
    assertFalse(model._simulation.isPlaying());
    assertEquals("Accelerate", view.twoStateButton.getText());
    assertTrue(view.buttonstep.isEnabled());
    // t must be a whole number of 0.1 steps, since each frame steps the model once.
    assertEquals(Math.round(model.t * 10) / 10.0, model.t, 1e-9);
    assertTrue(model.t >= 0.1 && model.t <= 0.7, "t = " + model.t);
    // The trace's largest time equals t, so every step added a point.
    assertEquals(model.t, view.trace.getBounds()[1], 1e-9);
  }

  @Test
  void stepIsOneEulerRichardsonStepAndOnePoint() throws Exception {
    onEdt(() -> view.slidera.setValue(750));
    assertEquals(1, model.a, 1e-12);
    onEdt(view.buttonstep::doClick);
    assertEquals(0.1, model.t, 1e-12);
    assertEquals(0.1, model.v, 1e-12);
    // With a = 1 and dt = 0.1, the midpoint velocity is 0.05, so x = -20 + 0.05 * 0.1 = -19.995
    // and v = 0.1.
    assertEquals(-19.995, model.x, 1e-12);
    assertArrayEquals(new double[] {0, 0.1, -20, -19.995}, view.trace.getBounds(), 1e-12);
    assertArrayEquals(new double[] {0, 0.1, 0, 0.1}, view.trace2.getBounds(), 1e-12);
  }

  @Test
  void initializeStartsNewTracesAndKeepsThreeEarlierOnes() throws Exception {
    onEdt(() -> view.slidera.setValue(750));
    // Three steps at a = 1 bring v to 0.3. initialize puts x and t back but keeps v and a.
    for (int i = 0; i < 3; i++) onEdt(view.buttonstep::doClick);
    onEdt(view.init::doClick);
    assertEquals(-20, model.x);
    assertEquals(0, model.t);
    assertEquals(0.3, model.v, 1e-12);
    assertEquals(1, model.a, 1e-12);
    // The earlier trace, reaching t = 0.3, is still kept after initialize.
    assertEquals(0.3, view.trace.getBounds()[1], 1e-12);
    // Three more step-and-initialize rounds each add a trace ending at 0.1. This pushes the 0.3
    // trace out, so only the last three earlier traces remain.
    for (int i = 0; i < 3; i++) {
      onEdt(view.buttonstep::doClick);
      onEdt(view.init::doClick);
    }
    assertEquals(0.1, view.trace.getBounds()[1], 1e-12);
  }

  @Test
  void resetBringsBackTheInitialValuesAndClearsTheTraces() throws Exception {
    onEdt(() -> view.slidera.setValue(750));
    onEdt(view.checkBox::doClick);
    onEdt(view.buttonstep::doClick);
    onEdt(view.init::doClick);
    // Reset is pressed while playing, with a not 0, the filter on and a second trace begun; it
    // must stop the run and restore every initial value.
    onEdt(view.twoStateButton::doClick);
    onEdt(view.buttonreset::doClick);
    assertFalse(model._simulation.isPlaying());
    assertEquals(0, model.a);
    assertEquals(0, model.v);
    assertEquals(-20, model.x);
    assertFalse(model.filter);
    assertFalse(view.checkBox.isSelected());
    assertEquals(500, view.slidera.getValue());
    assertArrayEquals(new double[] {0, 0, -20, -20}, view.trace.getBounds());
  }

  @Test
  void closingTheWindowStopsFreesAndEndsTheProgram() throws Exception {
    // A child JVM on the same class path runs main below. Its error output is merged so the
    // shutdown hook's line can be read.
    Process program = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
        System.getProperty("java.class.path"), RunTest.class.getName()).redirectErrorStream(true).start();
    // waitFor returns false if the program has not ended within 60 seconds.
    assertTrue(program.waitFor(60, TimeUnit.SECONDS));
    assertEquals(0, program.exitValue());
    assertTrue(new String(program.getInputStream().readAllBytes()).contains("paused true, freed true"));
  }

  /**
   * The program of the quit test: it plays, then its window is closed.
   */
  public static void main(String[] args) {
    ResourceLoader.addSearchPath(dragx2vtat._getModelDirectory());
    dragx2vtat model = new dragx2vtat(args);
    // The hook runs as the JVM ends and reports whether the run was paused and xt freed at that
    // moment.
    Runtime.getRuntime().addShutdownHook(new Thread(() ->
        System.out.println("paused " + model._isPaused() + ", freed " + (model.xt == null))));
    // The click and the closing event are queued after the constructor has returned, so the window
    // is closed while the model is playing.
    SwingUtilities.invokeLater(() -> {
      model._view.twoStateButton.doClick();
      Window window = (Window) model._view.drawingFrame;
      window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
    });
  }
}
