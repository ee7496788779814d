/*
 * Empty request type with no fields or methods of its own.
 */
package com.constructor.downcc.entity.request;

public class LoginRequest {
}
