/*
 * Stand-in written for dragx2vtat, not the Open Source Physics library: only what the program needs.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * A drawing panel framed by axes with numbers, a title and the titles of the axes.
 */
public class PlottingPanel2D extends DrawingPanel2D {
  private String title = "", titleX = "", titleY = "";

  public PlottingPanel2D() {
    super(new Insets(20, 60, 32, 12), 0.05);
  }

  public void setTitle(String title) {
    this.title = title;
    repaint();
  }

  public void setTitleX(String title) {
    titleX = title;
    repaint();
  }

  public void setTitleY(String title) {
    titleY = title;
    repaint();
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    int left = gutters.left, top = gutters.top, bottom = getHeight() - gutters.bottom;
    FontMetrics metrics = g.getFontMetrics();
    g.setColor(Color.BLACK);
    g.drawRect(left, top, getWidth() - gutters.right - left, bottom - top);
    g.drawString(title, (getWidth() - metrics.stringWidth(title)) / 2, top - 5);
    g.drawString(titleX, (getWidth() - metrics.stringWidth(titleX)) / 2, getHeight() - 2);
    g.drawString(titleY, 2, top - 5);
    for (int axis = 0; axis < 4; axis += 2) {
      double lo = range[axis], hi = range[axis + 1];
      // Three to seven round numbers (1, 2 or 5 times a power of ten apart) on each axis.
      double power = Math.pow(10, Math.floor(Math.log10(hi - lo))), ratio = (hi - lo) / power;
      double step = power * (ratio < 1.4 ? 0.2 : ratio < 3.5 ? 0.5 : ratio < 7 ? 1 : 2);
      for (long k = (long) Math.ceil(lo / step); k * step <= hi; k++) {
        String label = String.valueOf((float) (k * step)).replaceFirst("\\.0$", "");
        if (axis == 0) {
          int x = (int) toPixelX(k * step);
          g.drawLine(x, bottom, x, bottom - 4);
          g.drawString(label, x - metrics.stringWidth(label) / 2, bottom + metrics.getAscent() + 1);
        } else {
          int y = (int) toPixelY(k * step);
          g.drawLine(left, y, left + 4, y);
          g.drawString(label, left - metrics.stringWidth(label) - 3, y + metrics.getAscent() / 2);
        }
      }
    }
  }
}
