/*
 * Declares an empty class that UserAPI extends, adding no members.
 */
package com.cz.zztoutiao.api;

public class BaseAPI {

}
