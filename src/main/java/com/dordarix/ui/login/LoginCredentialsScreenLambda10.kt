/*
 * A no-argument callback whose invoke has no effect and returns Unit.
 */
package com.dordarix.ui.login

private object LoginCredentialsScreenLambda10 : Function0<Unit> {
  public override fun invoke(): Unit {
  }
}
