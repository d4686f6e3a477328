#!/usr/bin/env python3
"""Writes values/public.xml that pins each name of R.java that res defines to its R.java value.

Usage: public_xml.py R.java res_dir out_dir
"""
import os, re, sys

r_java, res, out = sys.argv[1:4]
given, cls = {}, None
for line in open(r_java, encoding='utf-8'):
    m = re.search(r'class (\w+)', line)
    if m and m.group(1) != 'R':
        cls = m.group(1)
    for m in re.finditer(r'\bint\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line):
        given[(cls, m.group(1))] = int(m.group(2), 0)

defined = set()
for folder in os.listdir(res):
    kind = folder.split('-')[0]
    for name in os.listdir(os.path.join(res, folder)):
        path = os.path.join(res, folder, name)
        if kind != 'values':
            defined.add((kind, name.split('.')[0]))
        text = open(path, encoding='utf-8', errors='replace').read() if name.endswith('.xml') else ''
        defined.update(('id', i) for i in re.findall(r'@\+id/(\w+)', text))
        for tag, n in re.findall(r'<(string|color|dimen|style|attr|string-array|integer-array|array)\s[^>]*?name="([^"]+)"', text):
            defined.add(({'string-array': 'array', 'integer-array': 'array'}.get(tag, tag), n.replace('.', '_')))
        defined.update(('id', i) for i in re.findall(r'<item\s+type="id"\s+name="(\w+)"', text))

names = {}
for folder in os.listdir(res):
    for name in os.listdir(os.path.join(res, folder)):
        text = open(os.path.join(res, folder, name), encoding='utf-8', errors='replace').read() if name.endswith('.xml') else ''
        for n in re.findall(r'<style\s[^>]*?name="([^"]+)"', text):
            names[n.replace('.', '_')] = n

os.makedirs(os.path.join(out, 'values'), exist_ok=True)
with open(os.path.join(out, 'values', 'public.xml'), 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (kind, name), value in sorted(given.items()):
        if (kind, name) in defined:
            f.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (kind, names.get(name, name) if kind == 'style' else name, value))
    f.write('</resources>\n')
