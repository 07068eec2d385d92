#!/usr/bin/env python3
"""Builds the phrasebook asset src/main/assets/data.db: table grammer(cat, subcat, text) with a few
English phrases per subcategory, which the app translates to Lao and Nepali when a phrase is shown."""
import os
import sqlite3

PHRASES = {
    ("Greetings", "Hello and goodbye"): ["Hello", "Good morning", "Good night", "Goodbye", "See you tomorrow"],
    ("Greetings", "Introductions"): ["What is your name?", "My name is Anna", "Nice to meet you", "Where are you from?"],
    ("Travel", "Directions"): ["Where is the bus station?", "Turn left", "Go straight ahead", "Is it far from here?"],
    ("Travel", "Hotel"): ["I have a reservation", "How much is one night?", "Where is my room?"],
    ("Food", "Restaurant"): ["A table for two, please", "The menu, please", "I am vegetarian", "The bill, please"],
    ("Food", "Market"): ["How much is this?", "That is too expensive", "I would like one kilo of rice"],
    ("Health", "Emergency"): ["Help!", "Call a doctor", "Where is the hospital?", "I need medicine"],
}

path = os.path.join(os.path.dirname(__file__), "..", "src", "main", "assets", "data.db")
if os.path.exists(path):
    os.remove(path)
db = sqlite3.connect(path)
db.execute("CREATE TABLE grammer (cat TEXT NOT NULL, subcat TEXT NOT NULL, text TEXT NOT NULL)")
db.executemany("INSERT INTO grammer (cat, subcat, text) VALUES (?, ?, ?)",
               [(cat, subcat, text) for (cat, subcat), texts in PHRASES.items() for text in texts])
db.execute("PRAGMA user_version = 1")
db.commit()
db.execute("VACUUM")
db.close()
