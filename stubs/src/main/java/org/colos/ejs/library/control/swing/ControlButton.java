/*
 * Stand-in written for dragx2vtat, not the EJS library itself: only what the program needs.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A button that runs its action.
 */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> runAction("action"));
  }

  public Object getObject() {
    return button;
  }

  @Override
  protected void setValue(String property, Object value) {
    if ("text".equals(property)) button.setText(text(value));
    else super.setValue(property, value);
  }
}
