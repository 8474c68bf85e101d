package app.cico.ticket
