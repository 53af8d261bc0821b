/*
 * Stand-in written for dragx2vtat, not the Open Source Physics library: only what the program calls.
 */
package org.opensourcephysics.tools;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Finds resources under a list of search paths: class path folders or URLs.
 */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  /**
   * Adds a place to look for resources.
   *
   * @param path a class path folder such as "users/ntnu/fkh/" or a URL string ending in "/"
   */
  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  /**
   * Reads an image: a name starting with "/" from the class path, any other under each search path
   * in turn, then the name alone.
   *
   * @param name the image's name, such as "./_data/tiger.gif"
   * @return the image, or null when it is nowhere
   */
  public static BufferedImage getImage(String name) {
    List<String> places = new ArrayList<>();
    if (!name.startsWith("/")) {
      for (String path : searchPaths) places.add(path + name.replaceFirst("^\\./", ""));
    }
    places.add(name);
    for (String place : places) {
      try {
        URL url = place.matches("[a-zA-Z][\\w+.-]+:.*") ? new URL(place)
            : ResourceLoader.class.getResource(place.startsWith("/") ? place : "/" + place);
        BufferedImage image = url == null ? null : ImageIO.read(url);
        if (image != null) return image;
      } catch (IOException ex) {
        // not at this place: try the next
      }
    }
    return null;
  }
}
