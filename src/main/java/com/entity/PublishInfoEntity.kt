/*
 * Pairs a greeting with a list of menu entries; neither one is nullable.
 */
package com.entity

import java.util.ArrayList

class PublishInfoEntity(val greetings : Greetings, val menu_list:ArrayList<Menu>)
