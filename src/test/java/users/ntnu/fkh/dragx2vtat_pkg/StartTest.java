/*
 * Checks the window as the model's constructor leaves it, before any user action: the frame's
 * title and size, that every named element is inside the frame, the image at x = -20, the traces
 * holding only the start point, the sliders at 500 and the texts of the buttons and the field.
 */
package users.ntnu.fkh.dragx2vtat_pkg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Dimension;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;

/**
 * The window opens with every element and the model's initial values.
 */
class StartTest extends ModelTest {

  @Test
  void opensTheWindowWithEveryElementAndTheInitialValues() throws Exception {
    JFrame frame = (JFrame) view.drawingFrame;
    assertTrue(frame.isShowing());
    assertEquals("Frame", frame.getTitle());
    assertEquals(new Dimension(701, 621), frame.getSize());
    for (Component element : List.of(view.panel, view.panel3, view.plottingPanel, view.plottingPanelvt,
        view.plottingPanelat, view.panel4, view.drawingPanel, view.panel6, view.panel7, view.slidera, view.sliderv,
        view.panel8, view.panel2, view.panel5, view.checkBox, view.field, view.init, view.buttonreset, view.panel9,
        view.twoStateButton, view.buttonstep)) {
      // An element is inside the frame only if its parent chain reaches the frame.
      assertTrue(SwingUtilities.isDescendingFrom(element, frame));
    }
    // The painted image's centre must lie within half a unit of the initial x.
    assertEquals(-20, paintedImageX(), 0.5);
    // The one point t = 0, x = -20 gives zero-width bounds. trace2 and trace3 sit at the origin
    // because v and a start at 0.
    assertArrayEquals(new double[] {0, 0, -20, -20}, view.trace.getBounds());
    assertArrayEquals(new double[] {0, 0, 0, 0}, view.trace2.getBounds());
    assertArrayEquals(new double[] {0, 0, 0, 0}, view.trace3.getBounds());
    assertEquals("a=0.0 m/s^2", ((TitledBorder) view.slidera.getBorder()).getTitle());
    assertEquals("v=0.0 m/s", ((TitledBorder) view.sliderv.getBorder()).getTitle());
    // 500 on both sliders stands for a = 0 and v = 0.
    assertEquals(500, view.slidera.getValue());
    assertEquals(500, view.sliderv.getValue());
    assertEquals("5", view.field.getText());
    assertEquals("filter", view.checkBox.getText());
    assertEquals(List.of("initialize", "reset", "Accelerate", "step"), List.of(view.init.getText(),
        view.buttonreset.getText(), view.twoStateButton.getText(), view.buttonstep.getText()));
  }
}
