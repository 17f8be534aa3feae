/*
 * Declares an empty class with no members, state or behavior.
 */
package com.lanlaria.imcenter.entity

class AliceEmpty{

}
