/*
 * Empty marker interface; IUser extends it, and it adds no members.
 */
package com.example.cjm.gdwl.userFactory;

public interface IObjectOperator {
}
