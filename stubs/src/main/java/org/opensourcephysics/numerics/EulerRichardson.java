/*
 * Stand-in written for dragx2vtat, not the Open Source Physics library: the step is handed to
 * Commons Math, whose midpoint method is the Euler-Richardson method.
 */
package org.opensourcephysics.numerics;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.nonstiff.MidpointIntegrator;

/**
 * Advances the state of an ODE in place by Euler-Richardson steps of a fixed size.
 */
public class EulerRichardson {
  private final ODE ode;
  private final FirstOrderDifferentialEquations equations;
  private double stepSize;

  public EulerRichardson(ODE ode) {
    this.ode = ode;
    equations = new FirstOrderDifferentialEquations() {
      public int getDimension() {
        return ode.getState().length;
      }

      public void computeDerivatives(double t, double[] state, double[] rate) {
        ode.getRate(state, rate);
      }
    };
  }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
  }

  public double getStepSize() {
    return stepSize;
  }

  public void setStepSize(double stepSize) {
    this.stepSize = stepSize;
  }

  /**
   * Moves the ODE's state one step forward, writing the result into the same array.
   */
  public void step() {
    // This step() returns nothing, unlike the Open Source Physics solver, whose step() returns the
    // size of the step it took.
    double[] state = ode.getState();
    new MidpointIntegrator(stepSize).integrate(equations, 0, state, stepSize, state);
  }
}
