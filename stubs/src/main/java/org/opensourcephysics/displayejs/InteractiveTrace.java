/*
 * Stand-in written for dragx2vtat, not the Open Source Physics library: only what the program needs.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A trace of points, with up to a given number of earlier traces kept in its memory.
 */
public class InteractiveTrace implements DrawingPanel2D.Drawable {
  private List<double[]> points = new ArrayList<>();
  private final List<List<double[]>> memory = new ArrayList<>();
  private int maximumPoints, memoryLength;
  private boolean noRepeat, connected;
  private Color color = Color.BLACK, memoryColor = Color.GRAY;
  private float stroke = 1;

  /**
   * Adds a point; with no-repeat a point equal to the last is left out. The oldest points go
   * beyond the maximum number of points.
   */
  public synchronized void addPoint(double x, double y) {
    double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
    if (noRepeat && last != null && last[0] == x && last[1] == y) return;
    points.add(new double[] {x, y});
    if (maximumPoints > 0 && points.size() > maximumPoints) points.remove(0);
  }

  /**
   * Moves the current trace into the memory, which keeps the last ones, and starts a new trace.
   */
  public synchronized void initialize() {
    if (!points.isEmpty()) memory.add(points);
    while (memory.size() > memoryLength) memory.remove(0);
    points = new ArrayList<>();
  }

  /**
   * Removes the trace and its memory.
   */
  public synchronized void clear() {
    points.clear();
    memory.clear();
  }

  public void setMaximumPoints(int maximumPoints) {
    this.maximumPoints = maximumPoints;
  }

  public void setNoRepeat(boolean noRepeat) {
    this.noRepeat = noRepeat;
  }

  public void setConnected(boolean connected) {
    this.connected = connected;
  }

  public void setColor(Color color) {
    this.color = color;
  }

  public void setStroke(float stroke) {
    this.stroke = stroke;
  }

  public void setMemory(int memoryLength) {
    this.memoryLength = memoryLength;
  }

  public void setMemoryColor(Color memoryColor) {
    this.memoryColor = memoryColor;
  }

  public synchronized double[] getBounds() {
    double[] bounds = {Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY};
    List<List<double[]>> traces = new ArrayList<>(memory);
    traces.add(points);
    for (List<double[]> trace : traces) {
      for (double[] point : trace) {
        for (int i = 0; i < 2; i++) {
          bounds[2 * i] = Math.min(bounds[2 * i], point[i]);
          bounds[2 * i + 1] = Math.max(bounds[2 * i + 1], point[i]);
        }
      }
    }
    return bounds[0] > bounds[1] ? null : bounds;
  }

  public synchronized void draw(DrawingPanel2D panel, Graphics2D g) {
    g.setStroke(new BasicStroke(stroke));
    for (List<double[]> trace : memory) draw(panel, g, trace, memoryColor);
    draw(panel, g, points, color);
  }

  private void draw(DrawingPanel2D panel, Graphics2D g, List<double[]> trace, Color traceColor) {
    g.setColor(traceColor);
    double lastX = 0, lastY = 0;
    for (int i = 0; i < trace.size(); i++) {
      double x = panel.toPixelX(trace.get(i)[0]), y = panel.toPixelY(trace.get(i)[1]);
      if (!connected) g.fill(new Rectangle2D.Double(x - 1.5, y - 1.5, 3, 3));
      else if (i > 0) g.draw(new Line2D.Double(lastX, lastY, x, y));
      lastX = x;
      lastY = y;
    }
  }
}
