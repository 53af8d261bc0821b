/*
 * Plain stand-in written for dragx2vtat, not the EJS library itself: no video capture ships.
 */
package org.colos.ejs.library.utils;

/**
 * Video capture of the simulation's windows.
 */
public class VideoUtilClass {
}
