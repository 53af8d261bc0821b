/*
 * Stand-in written for dragx2vtat, not the Open Source Physics library: only what the model calls.
 */
package org.opensourcephysics.numerics;

/**
 * A system of first order differential equations, dz/dt = f(z).
 */
public interface ODE {

  /**
   * @return the state array, which the solver advances in place
   */
  double[] getState();

  /**
   * Evaluates the rates at a state.
   *
   * @param state the state variables
   * @param rate the array that receives the rates
   */
  void getRate(double[] state, double[] rate);
}
