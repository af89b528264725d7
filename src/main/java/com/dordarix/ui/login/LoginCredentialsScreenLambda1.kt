/*
 * A no-argument callback whose invoke does nothing and returns Unit.
 */
package com.dordarix.ui.login

private object LoginCredentialsScreenLambda1 : Function0<Unit> {
  public override fun invoke(): Unit {
  }
}
