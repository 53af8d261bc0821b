/*
 * Stand-in written for dragx2vtat, not the Open Source Physics library: only what the program needs.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

/**
 * A panel that draws elements in world coordinates, x to the right and y up. Each axis shows its
 * preferred range, widened to hold every element where it autoscales.
 */
public class DrawingPanel2D extends JPanel {

  /**
   * Something drawn in world coordinates.
   */
  public interface Drawable {
    void draw(DrawingPanel2D panel, Graphics2D g);

    /**
     * @return {xmin, xmax, ymin, ymax} of what is drawn, or null when nothing is
     */
    double[] getBounds();
  }

  private final List<Drawable> drawables = new CopyOnWriteArrayList<>();
  private final double[] preferred = {Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY,
      Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY};
  private boolean autoscaleX = true, autoscaleY = true;
  /** The world range shown: xmin, xmax, ymin, ymax. */
  protected final double[] range = {-1, 1, -1, 1};
  /** The margins between the panel's edges and the drawing area. */
  protected final Insets gutters;
  /** The part of an autoscaled range added at each end, so that no element lies on the edge. */
  private final double margin;

  public DrawingPanel2D() {
    this(new Insets(0, 0, 0, 0), 0);
  }

  protected DrawingPanel2D(Insets gutters, double margin) {
    this.gutters = gutters;
    this.margin = margin;
    setBackground(Color.WHITE);
  }

  public void addDrawable(Drawable drawable) {
    drawables.add(drawable);
    repaint();
  }

  public void setAutoscaleX(boolean autoscale) {
    autoscaleX = autoscale;
  }

  public void setAutoscaleY(boolean autoscale) {
    autoscaleY = autoscale;
  }

  /**
   * Sets one end of the preferred range.
   *
   * @param bound 0 for xmin, 1 xmax, 2 ymin, 3 ymax
   * @param value the value
   */
  public void setPreferred(int bound, double value) {
    preferred[bound] = value;
  }

  /**
   * Works out the range shown from the preferred one and, where the axis autoscales, the elements.
   */
  protected void scale() {
    for (int i = 0; i < 4; i += 2) {
      double lo = preferred[i], hi = preferred[i + 1];
      if (i == 0 ? autoscaleX : autoscaleY) {
        for (Drawable drawable : drawables) {
          double[] bounds = drawable.getBounds();
          if (bounds != null) {
            lo = Math.min(lo, bounds[i]);
            hi = Math.max(hi, bounds[i + 1]);
          }
        }
        double pad = hi > lo ? (hi - lo) * margin : 0;
        lo -= pad;
        hi += pad;
      }
      if (!(hi > lo)) {
        double middle = Double.isInfinite(lo) ? 0 : lo;
        lo = middle - 1;
        hi = middle + 1;
      }
      range[i] = lo;
      range[i + 1] = hi;
    }
  }

  public double toPixelX(double x) {
    return gutters.left + (x - range[0]) / (range[1] - range[0]) * (getWidth() - gutters.left - gutters.right);
  }

  public double toPixelY(double y) {
    return getHeight() - gutters.bottom - (y - range[2]) / (range[3] - range[2]) * (getHeight() - gutters.top - gutters.bottom);
  }

  public double toWorldX(int pixel) {
    scale();
    return range[0] + (pixel - gutters.left) * (range[1] - range[0]) / (getWidth() - gutters.left - gutters.right);
  }

  public double toWorldY(int pixel) {
    scale();
    return range[2] + (getHeight() - gutters.bottom - pixel) * (range[3] - range[2]) / (getHeight() - gutters.top - gutters.bottom);
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    scale();
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g2.clipRect(gutters.left, gutters.top, getWidth() - gutters.left - gutters.right, getHeight() - gutters.top - gutters.bottom);
    for (Drawable drawable : drawables) drawable.draw(this, g2);
    g2.dispose();
  }
}
