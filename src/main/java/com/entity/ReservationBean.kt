/*
 * Plain holder for a reservation's enterprise name, title and phone number.
 */
package com.entity

class ReservationBean(val enterprise_name: String, val title: String,val phone :String)
