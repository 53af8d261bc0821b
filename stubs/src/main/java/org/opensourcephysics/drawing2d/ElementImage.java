/*
 * Stand-in written for dragx2vtat, not the Open Source Physics library: only what the program needs.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Image;

/**
 * An image centred at (x, y), sizeX wide and sizeY high in world units. A negative sizeX draws it
 * mirrored.
 */
public class ElementImage implements DrawingPanel2D.Drawable {
  private double x, y, sizeX = 1, sizeY = 1;
  private Image image;

  public void setX(double x) {
    this.x = x;
  }

  public void setY(double y) {
    this.y = y;
  }

  public void setSizeX(double sizeX) {
    this.sizeX = sizeX;
  }

  public void setSizeY(double sizeY) {
    this.sizeY = sizeY;
  }

  public void setImage(Image image) {
    this.image = image;
  }

  /**
   * @return whether the world point (px, py) lies on the image
   */
  public boolean isInside(double px, double py) {
    return Math.abs(px - x) <= Math.abs(sizeX) / 2 && Math.abs(py - y) <= Math.abs(sizeY) / 2;
  }

  public double[] getBounds() {
    return new double[] {x - Math.abs(sizeX) / 2, x + Math.abs(sizeX) / 2, y - Math.abs(sizeY) / 2, y + Math.abs(sizeY) / 2};
  }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (image == null) return;
    // With a negative sizeX the left edge lies right of the right edge, which mirrors the image.
    g.drawImage(image, (int) panel.toPixelX(x - sizeX / 2), (int) panel.toPixelY(y + sizeY / 2),
        (int) panel.toPixelX(x + sizeX / 2), (int) panel.toPixelY(y - sizeY / 2),
        0, 0, image.getWidth(null), image.getHeight(null), null);
  }
}
