/*
 * A plain data holder of eighteen optional text fields, with no logic of its own.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

/**
 * Every property defaults to null, so callers can pass any subset by name and the sections they
 * leave out stay null rather than empty.
 */
data class Leaflet(
    val AvvertPrec: String? = null,
    val Categoria: String? = null,
    val Codice: String? = null,
    val Conserv: String? = null,
    val ControIndicazioni: String? = null,
    val Descrizione: String? = null,
    val Eccipienti: String? = null,
    val EffIndes: String? = null,
    val Gravidanza: String? = null,
    val Interazioni: String? = null,
    val OvoDepos: String? = null,
    val Posologia: String? = null,
    val Prescrizione: String? = null,
    val PrincAttivi: String? = null,
    val SicSpecie: String? = null,
    val Sovrados: String? = null,
    val SpecieDest: String? = null,
    val TempAttesa: String? = null
)
