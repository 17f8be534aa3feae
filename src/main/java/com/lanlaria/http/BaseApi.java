/*
 * Empty abstract base type; HttpClient is the shown subclass.
 */
package com.lanlaria.http;

public abstract class BaseApi {
}
