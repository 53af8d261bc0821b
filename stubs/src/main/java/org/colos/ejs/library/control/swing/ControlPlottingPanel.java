/*
 * Stand-in written for dragx2vtat, not the EJS library itself: only what the program needs.
 */
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * A drawing panel with axes and titles.
 */
public class ControlPlottingPanel extends ControlDrawingPanel {

  public ControlPlottingPanel() {
    super(new PlottingPanel2D());
  }

  @Override
  protected void setValue(String property, Object value) {
    PlottingPanel2D plot = (PlottingPanel2D) panel;
    if ("title".equals(property)) plot.setTitle(text(value));
    else if ("titleX".equals(property)) plot.setTitleX(text(value));
    else if ("titleY".equals(property)) plot.setTitleY(text(value));
    else super.setValue(property, value);
  }
}
