/*
 * Takes a user name and a password, ignores both, and returns Unit.
 */
package com.dordarix.ui.login

private object LoginCredentialsScreenLambda7 : Function2<String, String, Unit> {
  public override fun invoke(userName: String, password: String): Unit {
  }
}
