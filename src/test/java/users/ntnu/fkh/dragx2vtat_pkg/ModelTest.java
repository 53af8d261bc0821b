/*
 * Gives each test a fresh model. start adds the model's directory to ResourceLoader's search path
 * so its resources are found, builds dragx2vtat with no arguments and keeps its view. end runs
 * _onExit on the event thread, which pauses the run, disposes of the windows and frees memory.
 * paintedImageX paints the panel into an offscreen picture and finds the image by its colour.
 */
package users.ntnu.fkh.dragx2vtat_pkg;

import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Builds the model, with its simulation and view, as main does, and ends it after each test.
 */
abstract class ModelTest {
  /** The colour of the placeholder image. */
  static final int PLACEHOLDER = 0xff8c00;
  dragx2vtat model;
  dragx2vtatView view;

  @BeforeEach
  void start() {
    ResourceLoader.addSearchPath(dragx2vtat._getModelDirectory());
    model = new dragx2vtat(new String[0]);
    view = model._view;
  }

  @AfterEach
  void end() throws Exception {
    onEdt(model::_onExit);
  }

  /**
   * Runs a user's action on the Swing thread and waits for it.
   */
  static void onEdt(Runnable action) throws Exception {
    SwingUtilities.invokeAndWait(action);
  }

  /**
   * @return the world x of the middle of the image as the drawing panel paints it
   */
  double paintedImageX() throws Exception {
    BufferedImage picture = new BufferedImage(view.drawingPanel.getWidth(), view.drawingPanel.getHeight(), BufferedImage.TYPE_INT_RGB);
    onEdt(() -> view.drawingPanel.paint(picture.getGraphics()));
    // Only the middle row is scanned, so the image must cross the panel's vertical centre. The
    // mean matching column is its centre: columns 100 to 120 give 110. If nothing matches, count
    // is 0, 0f/0 is NaN and Math.round gives 0.
    int count = 0, sum = 0;
    for (int column = 0; column < picture.getWidth(); column++) {
      // The mask drops the alpha byte that getRGB returns.
      if ((picture.getRGB(column, picture.getHeight() / 2) & 0xffffff) == PLACEHOLDER) {
        count++;
        sum += column;
      }
    }
    return view.drawingPanel.toWorldX(Math.round((float) sum / count));
  }
}
