#!/usr/bin/env python3
# Stands in for the web service's image folders (CategoryImage/, img/, QuizImage/, Press/, Award/):
# writes one small solid-colour PNG placeholder under images/ for every .png path named in
# data/start-data.json. Run from anywhere: python3 stubs/webservice/make-images.py
import json, os, struct, zlib, hashlib

HERE = os.path.dirname(os.path.abspath(__file__))
SIZE = 64


def png(rgb, size=SIZE):
    row = b"\x00" + bytes(rgb) * size
    raw = zlib.compress(row * size, 9)

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xFFFFFFFF)

    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", raw) + chunk(b"IEND", b""))


def paths(value):
    if isinstance(value, dict):
        for v in value.values():
            yield from paths(v)
    elif isinstance(value, list):
        for v in value:
            yield from paths(v)
    elif isinstance(value, str) and value.endswith(".png") and "://" not in value:
        yield value


with open(os.path.join(HERE, "data", "start-data.json"), encoding="utf-8") as f:
    data = json.load(f)
for p in sorted(set(paths(data))):
    rel = os.path.normpath(p.replace("../", "").lstrip("/"))
    colour = hashlib.md5(rel.encode()).digest()[:3]
    out = os.path.join(HERE, "images", rel)
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "wb") as f:
        f.write(png(colour))
    print("wrote", os.path.relpath(out, HERE))
