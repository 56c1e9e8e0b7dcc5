package app.pelbevik
