package com.torleria.data

/** The server refused to delete an address because a work site uses it. */
class AddressLinkedToAWorkSite : Exception()
