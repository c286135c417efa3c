package com.my.calcbubble

/** One saved note: its title and its content. */
class Note(val title: String, var content: String)
