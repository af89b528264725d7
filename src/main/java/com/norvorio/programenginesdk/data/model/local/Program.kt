/*
 * Groups a program's id, name and description with its ordered list of tasks.
 */
package com.norvorio.programenginesdk.data.model.local

data class Program(
    val id: Int,
    val description: String,
    val name: String,
    val tasks: List<Task>
)
