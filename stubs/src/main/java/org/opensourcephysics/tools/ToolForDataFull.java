/*
 * Plain stand-in written for dragx2vtat, not the Open Source Physics library: no data tool ships.
 */
package org.opensourcephysics.tools;

/**
 * The full data tool.
 */
public class ToolForDataFull extends ToolForData {
}
